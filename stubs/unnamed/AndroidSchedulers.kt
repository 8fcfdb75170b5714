// Stand-in for the name VK's kits give RxAndroid 3's AndroidSchedulers (the files name it
// unnamed.AndroidSchedulers): the served class under that name.
package unnamed

typealias AndroidSchedulers = io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
