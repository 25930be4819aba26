/*
 * Supplies BookActionLogger instances to the dependency graph. The logger has no dependencies, so
 * one shared factory is enough.
 */
package pl.cysator.deepandroid.common;

import dagger.internal.Factory;

public final class BookActionLogger_Factory implements Factory<BookActionLogger> {
  /**
   * The factory is stateless, so one shared instance serves every create() call, while get() still
   * builds a new logger each time.
   */
  private static final BookActionLogger_Factory INSTANCE = new BookActionLogger_Factory();

  @Override
  public BookActionLogger get() {
    return new BookActionLogger();
  }

  public static BookActionLogger_Factory create() {
    return INSTANCE;
  }

  public static BookActionLogger newInstance() {
    return new BookActionLogger();
  }
}
