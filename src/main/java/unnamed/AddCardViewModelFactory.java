/*
 * Dagger factory that creates a new AddCardViewModel on each get call, with nothing to inject.
 */
package unnamed;

import dagger.internal.Factory;

public final class AddCardViewModelFactory implements Factory<AddCardViewModel> {
  @Override
  public AddCardViewModel get() {
    return newInstance();
  }

  public static AddCardViewModel newInstance() {
    return new AddCardViewModel();
  }
}
