/*
 * Int-backed component kind with seven constants, 0 to 6, held as raw ints and boxed into
 * ComponentType only through wrap or the constructor. The static *Impl methods hold equality,
 * hashing and naming for a raw value, so bare ints and boxed instances behave the same way. The
 * Companion forwards each getter to the matching static one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ComponentType {
  public static final Companion Companion = new Companion(null);
  public static final int BUTTON= ofInt(0);
  public static final int CHECKBOX= ofInt(1);
  public static final int SWITCH= ofInt(2);
  public static final int RADIO_BUTTON= ofInt(3);
  public static final int TAB= ofInt(4);
  public static final int IMAGE= ofInt(5);
  public static final int DROPDOWN_LIST= ofInt(6);
  public final int value;

  public ComponentType(final int value) {
    this.value = value;
  }

  public static final int getButton() {
    return BUTTON;
  }

  public static final int getCheckbox() {
    return CHECKBOX;
  }

  public static final int getDropdownList() {
    return DROPDOWN_LIST;
  }

  public static final int getImage() {
    return IMAGE;
  }

  public static final int getRadioButton() {
    return RADIO_BUTTON;
  }

  public static final int getSwitch() {
    return SWITCH;
  }

  public static final int getTab() {
    return TAB;
  }

  public static final ComponentType wrap(final int value) {
    return new ComponentType(value);
  }

  /**
   * Identity conversion: ofInt(4) returns 4, so TAB is simply the int 4.
   */
  public static int ofInt(final int value) {
    return value;
  }

  /**
   * Only a boxed ComponentType can match, so equalsImpl(3, Integer.valueOf(3)) is false because an
   * Integer fails the instanceof check.
   */
  public static boolean equalsImpl(final int value, final Object other) {
    if (!(other instanceof ComponentType)) {
      return false;
    }
    return value == ((ComponentType) other).getValue();
  }

  public static final boolean valuesEqual(final int first, final int second) {
    return first == second;
  }

  /**
   * Integer.hashCode returns the value itself, so a boxed IMAGE hashes to 5, which stays
   * consistent with equality on the raw int.
   */
  public static int hashCodeImpl(final int value) {
    return Integer.hashCode(value);
  }

  /**
   * Checks each known constant in turn: toStringImpl(3) gives "RadioButton", and a value outside 0
   * to 6, such as 9, falls through to "Unknown".
   */
  public static String toStringImpl(final int value) {
    return valuesEqual(value, BUTTON) ? "Button"
        : valuesEqual(value, CHECKBOX) ? "Checkbox"
        : valuesEqual(value, SWITCH) ? "Switch"
        : valuesEqual(value, RADIO_BUTTON) ? "RadioButton"
        : valuesEqual(value, TAB) ? "Tab"
        : valuesEqual(value, IMAGE) ? "Image"
        : valuesEqual(value, DROPDOWN_LIST) ? "DropdownList" : "Unknown";
  }

  @Override
  public boolean equals(final Object other) {
    return equalsImpl(this.value, other);
  }

  @Override
  public int hashCode() {
    return hashCodeImpl(this.value);
  }

  public final int getValue() {
    return this.value;
  }

  @Override
  public String toString() {
    return toStringImpl(this.value);
  }

  /**
   * Each getter forwards to the static one, so ComponentType.Companion.getTab() and
   * ComponentType.getTab() both return 4.
   */
  public static final class Companion {
    private Companion() {}
    public Companion(final DefaultConstructorMarker marker) {
      this();
    }
    public final int getButton() {
      return ComponentType.getButton();
    }
    public final int getCheckbox() {
      return ComponentType.getCheckbox();
    }
    public final int getDropdownList() {
      return ComponentType.getDropdownList();
    }
    public final int getImage() {
      return ComponentType.getImage();
    }
    public final int getRadioButton() {
      return ComponentType.getRadioButton();
    }
    public final int getSwitch() {
      return ComponentType.getSwitch();
    }
    public final int getTab() {
      return ComponentType.getTab();
    }
  }
}
