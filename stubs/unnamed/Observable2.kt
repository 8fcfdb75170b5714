// Stand-in for the name VK's superapp kit gives RxJava 3's Observable (the files name it
// unnamed.Observable2): the served RxJava class under that name.
package unnamed

typealias Observable2<T> = io.reactivex.rxjava3.core.Observable<T>
