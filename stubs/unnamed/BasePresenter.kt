// Stand-in for VK's BasePresenter (the base of the superapp browser's presenters; no registry serves
// it, the files name it unnamed.BasePresenter): holds the view and the browser's data.
package unnamed

abstract class BasePresenter<V>(open val view: V, protected val dataProvider: DataProvider)
