/*
 * Sets the four dependencies of ChannelsSubscriptionCommand: API notice handler, global channel
 * handler, performance monitor and account gateway. injectMembers wraps each provider in
 * DoubleCheck.lazy and passes it to a static setter that assigns one field, so injection creates
 * none of these objects.
 */
package ru.lorrevio.client.v2.domain.initialization.command;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import ru.lorrevio.client.core_module.performance.IAppPerformanceMonitor;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v3.domain.controller.global.GlobalChannelHandler;
import ru.lorrevio.client.v3.domain.controller.notice.ApiNoticeHandler;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChannelsSubscriptionCommand_MembersInjector implements MembersInjector<ChannelsSubscriptionCommand> {
  // The provider fields must be set when injectMembers runs, because they are read there to build
  // a new Lazy for each injected command.
  public Provider<ApiNoticeHandler> apiNoticeHandlerProvider;

  public Provider<GlobalChannelHandler> globalChannelHandlerProvider;

  public Provider<IAppPerformanceMonitor> appPerformanceMonitorProvider;

  public Provider<IAccountGateway> accountGatewayProvider;

  // Each static setter assigns a single field without touching the others, so one handler can be
  // supplied separately while the rest come from injectMembers.
  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.ChannelsSubscriptionCommand.apiNoticeHandler")
  public static void injectApiNoticeHandler(ChannelsSubscriptionCommand instance,
      Lazy<ApiNoticeHandler> apiNoticeHandler) {
    instance.apiNoticeHandler = apiNoticeHandler;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.ChannelsSubscriptionCommand.globalChannelHandler")
  public static void injectGlobalChannelHandler(ChannelsSubscriptionCommand instance,
      Lazy<GlobalChannelHandler> globalChannelHandler) {
    instance.globalChannelHandler = globalChannelHandler;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.ChannelsSubscriptionCommand.appPerformanceMonitor")
  public static void injectAppPerformanceMonitor(ChannelsSubscriptionCommand instance,
      Lazy<IAppPerformanceMonitor> appPerformanceMonitor) {
    instance.appPerformanceMonitor = appPerformanceMonitor;
  }

  @InjectedFieldSignature("ru.lorrevio.client.v2.domain.initialization.command.ChannelsSubscriptionCommand.accountGateway")
  public static void injectAccountGateway(ChannelsSubscriptionCommand instance,
      Lazy<IAccountGateway> accountGateway) {
    instance.accountGateway = accountGateway;
  }

  // After this returns, the first get() on any of the four fields resolves its provider and caches
  // the result for that command. Commands injected separately hold separate Lazy wrappers.
  @Override
  public void injectMembers(ChannelsSubscriptionCommand instance) {
    injectApiNoticeHandler(instance, DoubleCheck.lazy(apiNoticeHandlerProvider));
    injectGlobalChannelHandler(instance, DoubleCheck.lazy(globalChannelHandlerProvider));
    injectAppPerformanceMonitor(instance, DoubleCheck.lazy(appPerformanceMonitorProvider));
    injectAccountGateway(instance, DoubleCheck.lazy(accountGatewayProvider));
  }
}
