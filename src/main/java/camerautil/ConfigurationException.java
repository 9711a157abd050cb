/*
 * Checked exception that FeatureGroupValidator throws when no supported group holds the requested
 * features.
 */
package camerautil;

public class ConfigurationException extends Exception
{
    public ConfigurationException(String message)
    {
        super(message);
    }
}
