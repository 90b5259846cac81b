package app.navigation2;

/**
 * Tag type taken by the {@link ShowDeviceSetupGuideDirections} constructor.
 */
public class SetupGuideArgsMarker {
}
