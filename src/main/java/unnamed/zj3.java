package unnamed;

/** Kotlin's KDeclarationContainer (a class or package of declarations) under a renamed name. */
public interface zj3 extends kotlin.reflect.KDeclarationContainer {
}
