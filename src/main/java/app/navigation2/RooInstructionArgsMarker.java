package app.navigation2;

/**
 * Tag type taken by the {@link ShowRooInstructionDirections} constructor.
 */
public class RooInstructionArgsMarker {
}
