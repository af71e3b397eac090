/*
 * Passes a request and its throwable unchanged to qa0.a for handling.
 */
package unnamed;

public final class ExceptionHelper {

  public static final void handle(e86<?> request, Throwable e)  {
    qa0.a(request, e);
  }
}
