/*
 * Dagger factory for DatabaseObjectDeleter. create hands out one shared factory instance, while
 * get, provideInstance and newDatabaseObjectDeleter each build a new deleter, since the class
 * takes no dependencies.
 */
package fr.ixsator.product.data.database;

import dagger.internal.Factory;

public final class DatabaseObjectDeleter_Factory implements Factory<DatabaseObjectDeleter> {
  private static final DatabaseObjectDeleter_Factory INSTANCE = new DatabaseObjectDeleter_Factory();

  @Override
  public DatabaseObjectDeleter get() {
    return provideInstance();
  }

  public static DatabaseObjectDeleter provideInstance() {
    return new DatabaseObjectDeleter();
  }

  public static DatabaseObjectDeleter_Factory create() {
    return INSTANCE;
  }

  public static DatabaseObjectDeleter newDatabaseObjectDeleter() {
    return new DatabaseObjectDeleter();
  }
}
