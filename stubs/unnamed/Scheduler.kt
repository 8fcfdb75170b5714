// Stand-in for the name VK's kits give RxJava 3's Scheduler (the files name it unnamed.Scheduler): the
// served class under that name.
package unnamed

typealias Scheduler = io.reactivex.rxjava3.core.Scheduler
