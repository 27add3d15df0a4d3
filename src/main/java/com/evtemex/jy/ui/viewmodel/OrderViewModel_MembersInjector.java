/*
 * Fills OrderViewModel's public orderRepository field from a Dagger Provider. injectMembers
 * fetches one repository per call and hands it to the static injectOrderRepository, which does the
 * assignment. Whether two injections get the same instance depends on how the provider is bound.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.OrderRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderViewModel_MembersInjector implements MembersInjector<OrderViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderViewModel_MembersInjector(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public static MembersInjector<OrderViewModel> create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderViewModel_MembersInjector(orderRepositoryProvider);
  }

  @Override
  public void injectMembers(OrderViewModel instance) {
    injectOrderRepository(instance, orderRepositoryProvider.get());
  }

  public static void injectOrderRepository(OrderViewModel instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }
}
