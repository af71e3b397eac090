package unnamed;

/** animation-core's AnimationVector functions under a renamed name. */
public final class AnimationVectors {
    /** A new vector of the same kind holding the same values. */
    @SuppressWarnings("unchecked")
    public static <V extends AnimationVector> V copy(V vector) {
        V copy = (V) vector.newVector();
        for (int index = 0; index < copy.getSize(); index++) {
            copy.setValueAt(index, vector.getValueAt(index));
        }
        return copy;
    }
}
