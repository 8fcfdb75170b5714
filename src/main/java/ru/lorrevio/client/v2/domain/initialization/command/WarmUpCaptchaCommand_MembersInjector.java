/*
 * Sets the captchaController field of a WarmUpCaptchaCommand. It either wraps the stored provider
 * in a DoubleCheck Lazy or, through injectCaptchaController, uses a Lazy the caller supplies.
 */
package ru.lorrevio.client.v2.domain.initialization.command;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.captcha.CaptchaController;

@QualifierMetadata
@DaggerGenerated
public final class WarmUpCaptchaCommand_MembersInjector
    implements MembersInjector<WarmUpCaptchaCommand> {
  public Provider<CaptchaController> captchaControllerProvider;

  @Override
  public void injectMembers(WarmUpCaptchaCommand instance) {
    // The wrapper defers creating the CaptchaController until the command's first get() and
    // returns that same instance on every later call.
    instance.captchaController = DoubleCheck.lazy(captchaControllerProvider);
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.WarmUpCaptchaCommand.captchaController")
  public static void injectCaptchaController(
      WarmUpCaptchaCommand instance, Lazy<CaptchaController> captchaController) {
    instance.captchaController = captchaController;
  }
}
