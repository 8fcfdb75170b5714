/*
 * A Dagger members injector for PhoneInputWidget that holds a provider of PhoneNumberUtil.
 * injectMembers takes one instance from the provider and assigns it to the widget's
 * package-private field. The constructor is private, so instances come from create().
 */
package ru.lorrevio.client.v2.formbuilder.view.component.widget.phone;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

@QualifierMetadata
@DaggerGenerated
public final class PhoneInputWidget_MembersInjector implements MembersInjector<PhoneInputWidget> {
  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  private PhoneInputWidget_MembersInjector(Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  public static MembersInjector<PhoneInputWidget> create(
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    return new PhoneInputWidget_MembersInjector(phoneNumberUtilProvider);
  }

  @Override
  public void injectMembers(PhoneInputWidget instance) {
    // get() is called on every injection, and whether it returns a shared instance depends on how
    // PhoneNumberUtil is bound.
    injectPhoneNumberUtil(instance, phoneNumberUtilProvider.get());
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.formbuilder.view.component.widget.phone.PhoneInputWidget.phoneNumberUtil")
  public static void injectPhoneNumberUtil(PhoneInputWidget instance,
      PhoneNumberUtil phoneNumberUtil) {
    // Direct assignment works because this class shares the widget's package.
    instance.phoneNumberUtil = phoneNumberUtil;
  }
}
