/*
 * Unchecked exception for a branch that is reached unexpectedly.
 */
package errors;

public class UnexpectedBranchException extends RuntimeException
{
}
