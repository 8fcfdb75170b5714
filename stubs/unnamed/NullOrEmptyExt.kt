// Stand-in for VK's isNotNullOrEmpty (a string helper of VK's core utils; no registry serves it, the files
// import unnamed.isNotNullOrEmpty).
package unnamed

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return !isNullOrEmpty()
}
