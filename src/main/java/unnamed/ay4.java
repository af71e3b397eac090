package unnamed;

/** Kotlin's NoWhenBranchMatchedException under a renamed name. */
public class ay4 extends kotlin.NoWhenBranchMatchedException {
}
