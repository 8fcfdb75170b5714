// Stand-in for VK's DataProvider (what the superapp browser's presenters read about the open mini app;
// no registry serves it, the files name it unnamed.DataProvider): the type only, as the project reads
// none of it.
package unnamed

interface DataProvider
