/*
 * Dagger factory for ContactListMapper, which has no dependencies. create hands out one shared
 * factory, and get returns a new mapper on every call.
 */
package ru.lorrevio.client.v3.ui.contacts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ContactListMapper_Factory implements Factory<ContactListMapper> {
  @Override
  public ContactListMapper get() {
    return newInstance();
  }

  public static ContactListMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactListMapper newInstance() {
    return new ContactListMapper();
  }

  /**
   * Holder class, so the shared factory is created only when create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    public static final ContactListMapper_Factory INSTANCE = new ContactListMapper_Factory();
  }
}
