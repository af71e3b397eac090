package unnamed;

/** ui-unit's LayoutDirection under a renamed name. */
public enum ep3 {
    Ltr,
    Rtl
}
