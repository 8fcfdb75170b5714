// Stand-in for the name VK's superapp kit gives RxJava 3's Single for API results (the files name it
// unnamed.SingleResult): the served class under that name.
package unnamed

typealias SingleResult<T> = io.reactivex.rxjava3.core.Single<T>
