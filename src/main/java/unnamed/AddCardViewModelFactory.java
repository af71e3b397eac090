package unnamed;

public final class AddCardViewModelFactory implements dc2<AddCardViewModel> {
  @Override
  public AddCardViewModel get() {
    return newInstance();
  }

  /**
   * Builds a new AddCardViewModel on every call; nothing is cached.
   */
  public static AddCardViewModel newInstance() {
    return new AddCardViewModel();
  }
}
