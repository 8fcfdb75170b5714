package unnamed

/**
 * How many coins and how much cash one diamond is worth.
 */
data class DiamondRates(val coinRate: Int, val cashRate: Int)
