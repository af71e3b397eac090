/*
 * Three transition states; declaration order fixes the ordinals PreEnter 0, Visible 1, PostExit 2.
 */
package unnamed;

public enum TransitionState {
    PreEnter,
    Visible,
    PostExit
}
