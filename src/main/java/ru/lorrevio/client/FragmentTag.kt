package ru.lorrevio.client

/**
 * Each tag is a distinct string "fragment_<n>". It is fixed once, when the object is first used,
 * so a tag stays the same for the whole process.
 */
object FragmentTag {
    /**
     * This block runs while the counter field still holds its default of 0, so the tags are
     * "fragment_0" through "fragment_35" and match their property names. Moving the counter
     * declaration above this block would make them start at 20000.
     */
    val fragmentTag0 = nextFragmentTag()
    val fragmentTag1 = nextFragmentTag()
    val fragmentTag2 = nextFragmentTag()
    val fragmentTag3 = nextFragmentTag()
    val fragmentTag4 = nextFragmentTag()
    val fragmentTag5 = nextFragmentTag()
    val fragmentTag6 = nextFragmentTag()
    val fragmentTag7 = nextFragmentTag()
    val fragmentTag8 = nextFragmentTag()
    val fragmentTag9 = nextFragmentTag()
    val fragmentTag10 = nextFragmentTag()
    val fragmentTag11 = nextFragmentTag()
    val fragmentTag12 = nextFragmentTag()
    val fragmentTag13 = nextFragmentTag()
    val fragmentTag14 = nextFragmentTag()
    val fragmentTag15 = nextFragmentTag()
    val fragmentTag16 = nextFragmentTag()
    val fragmentTag17 = nextFragmentTag()
    val fragmentTag18 = nextFragmentTag()
    val fragmentTag19 = nextFragmentTag()
    val fragmentTag20 = nextFragmentTag()
    val fragmentTag21 = nextFragmentTag()
    val fragmentTag22 = nextFragmentTag()
    val fragmentTag23 = nextFragmentTag()
    val fragmentTag24 = nextFragmentTag()
    val fragmentTag25 = nextFragmentTag()
    val fragmentTag26 = nextFragmentTag()
    val fragmentTag27 = nextFragmentTag()
    val fragmentTag28 = nextFragmentTag()
    val fragmentTag29 = nextFragmentTag()
    val fragmentTag30 = nextFragmentTag()
    val fragmentTag31 = nextFragmentTag()
    val fragmentTag32 = nextFragmentTag()
    val fragmentTag33 = nextFragmentTag()
    val fragmentTag34 = nextFragmentTag()
    val fragmentTag35 = nextFragmentTag()

    // The tags above are created before the counter is initialized, so they are numbered from 0.
    private var fragmentTagCounter = 20000

    /**
     * From here the counter starts at 20000, so each name matches its value, e.g. fragmentTag20000
     * is "fragment_20000". The two ranges cannot overlap unless more than 19964 tags are added to
     * the first block.
     */
    val fragmentTag20000 = nextFragmentTag()
    val fragmentTag20001 = nextFragmentTag()
    val fragmentTag20002 = nextFragmentTag()
    val fragmentTag20003 = nextFragmentTag()
    val fragmentTag20004 = nextFragmentTag()
    val fragmentTag20005 = nextFragmentTag()
    val fragmentTag20006 = nextFragmentTag()
    val fragmentTag20007 = nextFragmentTag()
    val fragmentTag20008 = nextFragmentTag()
    val fragmentTag20009 = nextFragmentTag()
    val fragmentTag20010 = nextFragmentTag()
    val fragmentTag20011 = nextFragmentTag()
    val fragmentTag20012 = nextFragmentTag()
    val fragmentTag20013 = nextFragmentTag()
    val fragmentTag20014 = nextFragmentTag()
    val fragmentTag20015 = nextFragmentTag()
    val fragmentTag20016 = nextFragmentTag()
    val fragmentTag20017 = nextFragmentTag()
    val fragmentTag20018 = nextFragmentTag()
    val fragmentTag20019 = nextFragmentTag()
    val fragmentTag20020 = nextFragmentTag()
    val fragmentTag20021 = nextFragmentTag()
    val fragmentTag20022 = nextFragmentTag()
    val fragmentTag20023 = nextFragmentTag()
    val fragmentTag20024 = nextFragmentTag()
    val fragmentTag20025 = nextFragmentTag()
    val fragmentTag20026 = nextFragmentTag()
    val fragmentTag20027 = nextFragmentTag()
    val fragmentTag20028 = nextFragmentTag()
    val fragmentTag20029 = nextFragmentTag()
    val fragmentTag20030 = nextFragmentTag()
    val fragmentTag20031 = nextFragmentTag()
    val fragmentTag20032 = nextFragmentTag()
    val fragmentTag20033 = nextFragmentTag()
    val fragmentTag20034 = nextFragmentTag()
    val fragmentTag20035 = nextFragmentTag()
    val fragmentTag20036 = nextFragmentTag()
    val fragmentTag20037 = nextFragmentTag()
    val fragmentTag20038 = nextFragmentTag()
    val fragmentTag20039 = nextFragmentTag()
    val fragmentTag20040 = nextFragmentTag()
    val fragmentTag20041 = nextFragmentTag()
    val fragmentTag20042 = nextFragmentTag()
    val fragmentTag20043 = nextFragmentTag()
    val fragmentTag20044 = nextFragmentTag()
    val fragmentTag20045 = nextFragmentTag()
    val fragmentTag20046 = nextFragmentTag()
    val fragmentTag20047 = nextFragmentTag()
    val fragmentTag20048 = nextFragmentTag()
    val fragmentTag20049 = nextFragmentTag()
    val fragmentTag20050 = nextFragmentTag()
    val fragmentTag20051 = nextFragmentTag()
    val fragmentTag20052 = nextFragmentTag()
    val fragmentTag20053 = nextFragmentTag()
    val fragmentTag20054 = nextFragmentTag()

    /**
     * The post-increment returns the current counter and then advances it. Property initializers
     * run in declaration order, so each tag depends on its position in the file.
     */
    private fun nextFragmentTag(): String {
        return "fragment_" + fragmentTagCounter++
    }
}
