package unnamed;

/** Kotlin's NoWhenBranchMatchedException under a renamed name. */
public class NoWhenBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
}
