/*
 * Options for requesting a task queue; it has no fields.
 */
package messaging;

public class TaskQueueOptions
{
}
