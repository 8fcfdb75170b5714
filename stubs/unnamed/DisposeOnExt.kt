// Stand-in for VK's subscription helper of the superapp browser (no registry serves it, the files name
// it unnamed.disposeOn): ties a subscription to the browser view that shows its result.
package unnamed

import io.reactivex.rxjava3.disposables.Disposable

/** Hands this subscription to [view], which disposes of it when it goes away. */
fun Disposable.disposeOn(view: BrowserView): Disposable = also { view.addDisposable(it) }
