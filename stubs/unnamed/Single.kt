// Stand-in for the name VK's kits give RxJava 3's Single (the files name it unnamed.Single): the served
// class under that name.
package unnamed

typealias Single<T> = io.reactivex.rxjava3.core.Single<T>
