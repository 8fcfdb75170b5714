/*
 * The outer class holds no state and only groups the exception types of the advanced payment path.
 * Each nested type is an IllegalStateException whose message begins with a hash and the service
 * name; FormUnavailable and FormPaymentIssue also embed the type, so service "x" with type "card"
 * gives "#x: Form card unavailable".
 */
package ru.lorrevio.client.core_module.products.trace

class AdvancedPaymentException {
    class TypesUnavailable(service: String) :
        IllegalStateException("#$service: PaymentTypes Unavailable")

    class FormUnavailable(service: String, type: String) :
        IllegalStateException("#$service: Form $type unavailable")

    class ProvideServiceIssue(service: String) :
        IllegalStateException("#$service: Service provide failed")

    class NativeExcluded(service: String) :
        IllegalStateException("#$service: Native type excluded")

    class NativePaymentIssue(service: String) :
        IllegalStateException("#$service: Native payment failed")

    class FormPaymentIssue(service: String, type: String) :
        IllegalStateException("#$service: Payment with $type failed")

    class FinalizePaymentIssue(service: String) :
        IllegalStateException("#$service: Finalize payment failed")
}
