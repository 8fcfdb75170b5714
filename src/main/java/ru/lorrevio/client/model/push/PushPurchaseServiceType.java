package ru.lorrevio.client.model.push;

/**
 * The paid service that a purchase push or a payment broadcast names. Only the coins service is
 * named by the code; an unknown or empty name falls back to it, as PushPurchaseData does for
 * malformed data.
 */
public enum PushPurchaseServiceType {
    SERVICE_COINS("coins");

    private final String mKey;

    PushPurchaseServiceType(String key) {
        mKey = key;
    }

    public String getKey() {
        return mKey;
    }

    public static PushPurchaseServiceType getPurchaseServiceType(String service) {
        for (PushPurchaseServiceType type : values()) {
            if (type.mKey.equalsIgnoreCase(service) || type.name().equalsIgnoreCase(service)) {
                return type;
            }
        }
        return SERVICE_COINS;
    }

    /**
     * The product service key for a payment service name, as passed on in the screen's arguments.
     */
    public static String getProductService(String paymentService) {
        return getPurchaseServiceType(paymentService).getKey();
    }
}
