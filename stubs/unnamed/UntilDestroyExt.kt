// Stand-in for VK's untilDestroy (the superapp browser's tie of a subscription to its view; no registry
// serves it, the files import unnamed.untilDestroy).
package unnamed

import io.reactivex.rxjava3.disposables.Disposable

/** Keeps this subscription until [view] goes away; without a view it is left to run to its end. */
fun Disposable.untilDestroy(view: BrowserView?): Disposable {
    view?.addDisposable(this)
    return this
}
