/*
 * Constructs VisitorsController objects from a single MambaNetworkCallsManager provider that is
 * read from the public field.
 */
package ru.lorrevio.client.v3.domain.controller;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.network.MambaNetworkCallsManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class VisitorsController_Factory implements Factory<VisitorsController> {
  // Assigned from outside; this factory has no constructor taking it.
  public Provider<MambaNetworkCallsManager> managerProvider;

  @Override
  public VisitorsController get() {
    // The field must hold a provider before this runs, because it starts as null and is
    // dereferenced here. Each call builds a new controller.
    return newInstance(managerProvider.get());
  }

  public static VisitorsController newInstance(MambaNetworkCallsManager manager) {
    return new VisitorsController(manager);
  }
}
