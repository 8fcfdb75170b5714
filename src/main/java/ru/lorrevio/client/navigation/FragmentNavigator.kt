package ru.lorrevio.client.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import javax.inject.Singleton
import kotlin.jvm.JvmOverloads
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.utils.logTrace

/**
 * Класс, осуществляющий навигацию по фрагментам.
 * Имеет публичные методы для добавления фрагмента, замены фрагментов друг на друга и добавления
 * диалоговых фрагментов
 */
@Singleton
@Deprecated("")
class FragmentNavigator(
    val fragmentManager: FragmentManager,
    val screenLevel: Int
) {

    /**
     * Ищем фрагмент в бэкстеке. Если фрагмент не найден - добавляем его.
     * Если найден - ничего не делаем (т.е. берем из бэкстека) и пишем сообщение в логи.
     * Отличие от [addFragment] - добавление главного фрагмента не в бэкстек.
     *
     * @param tag тэг искомого фрагмента
     * @param containerId ид контейнера, куда добавить фрагмент
     */
    @JvmOverloads
    fun addMainFragment(tag: String, @IdRes containerId: Int = R.id.fragment_container,
        newInstance: () -> Fragment) {
        // A fragment with this tag that is already in the manager is reused, not replaced.
        if (findFragmentByTag(tag) == null) {
            logTrace("Add main fragment $tag with screen level $screenLevel.")
            val fragment = newInstance()
            // The main fragment keeps the navigator's own screenLevel and is not put on the back
            // stack, so back does not pop it.
            replaceFragment(fragment.setScreenLevel(screenLevel), tag, containerId)
        } else {
            logTrace("Fragment with tag $tag is already in back stack.")
        }
    }

    /**
     * Ищем фрагмент в бэкстеке. Если фрагмент не найден - добавляем его.
     * Если найден - ничего не делаем (т.е. берем из бэкстека) и пишем сообщение в логи
     *
     * @param fragment добавляемый фрагмент
     * @param tag тэг искомого фрагмента
     * @param containerId ид контейнера, куда добавить фрагмент
     * @param animMode анимация перехода
     */
    @JvmOverloads
    fun addFragment(fragment: Fragment, tag: String,
        @IdRes containerId: Int = R.id.fragment_container,
        animMode: AnimMode = AnimMode.DEFAULT) {
        if (findFragmentByTag(tag) == null) {
            // The level grows with back stack depth. For example, with screenLevel 1 and two
            // entries, the new fragment gets level 4. That level then picks its animation in
            // applyAnimations.
            val newScreenLevel = screenLevel + fragmentManager.backStackEntryCount + 1
            fragment.setScreenLevel(newScreenLevel)
            commitFragment(fragment, tag, containerId, newScreenLevel, animMode)
        } else {
            logTrace("Fragment with tag $tag is already in back stack.")
        }

    }

    /**
     * Поиск фрагмента в бэкстеке по тегу.
     * Если фрагмент с данным тегом не найден - добавляем его, иначе берем из бэкстека.
     *
     * @param tag тэг добавляемого фрагмента
     * @param containerId ид контейнера, куда добавить фрагмент
     * @param animMode анимация перехода
     */
    @JvmOverloads
    fun addNewFragment(tag: String,
        @IdRes containerId: Int = R.id.fragment_container, animMode: AnimMode = AnimMode.DEFAULT,
        newInstance: () -> Fragment) {
        if (findFragmentByTag(tag) == null) {
            // Computed before newInstance is called, so the factory runs only when the tag is
            // absent.
            val newScreenLevel = screenLevel + fragmentManager.backStackEntryCount + 1
            commitFragment(
                newInstance().setScreenLevel(newScreenLevel),
                tag,
                containerId,
                newScreenLevel,
                animMode
            )
        } else {
            logTrace("Fragment with tag $tag is already in back stack.")
        }
    }

    fun commitFragment(
        fragment: Fragment,
        tag: String,
        @IdRes containerId: Int,
        newScreenLevel: Int,
        animMode: AnimMode
    ) {
        logTrace("Add fragment $tag with screen level $newScreenLevel to back stack.")
        // Every fragment added here goes on the back stack under its own tag, so
        // popBackStackImmediate can pop back to it by that tag.
        val transaction = fragmentManager.beginTransaction()
            .applyAnimations(animMode, newScreenLevel)
            .add(containerId, fragment, tag)
            .addToBackStack(tag)

        // Pending transactions are run right after commit, so a findFragmentByTag call made
        // right after it already sees the new fragment.
        transaction.commit()
        fragmentManager.executePendingTransactions()
    }

    /**
     * Ищем фрагмент по тегу в бэкстеке
     *
     * @param tag тэг искомого фрагмента
     */
    fun findFragmentByTag(@Suppress("unused") tag: String): Fragment? = fragmentManager.findFragmentByTag(tag)

    /**
     * Убираем фрагмент с данным тегом, если он есть
     *
     * @param tag тэг фрагмента
     */
    fun removeFragment(tag: String) {
        findFragmentByTag(tag)?.let {
            logTrace("Remove fragment with tag $tag.")
            fragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * Произошли ли какие-нибудь изменения в бэкстеке
     *
     * @param to число, до которого надо выйти
     * @return true - если были изменения, false - если нет
     */
    fun popBackStack(to: Int = 0): Boolean {
        // Pops at most one entry per call, and only while the depth is above to. The pop itself is
        // asynchronous.
        if (fragmentManager.backStackEntryCount > to) {
            fragmentManager.popBackStack()
            return true
        }
        return false
    }

    /**
     * @see [FragmentManager.popBackStackImmediate]
     *
     * @return если true состояние бэкстека было изменено, иначе без изменений.
     */
    fun popBackStackImmediate(fragmentName: String?, flags: Int): Boolean {
        return fragmentManager.popBackStackImmediate(fragmentName, flags)
    }

    /**
     * Заменяем фрагмент в контейнере
     *
     * @param fragment новый фрагмент
     * @param tag тэг фрагмента
     * @param containerId ид контейнера. В нем заменяем фрагмент
     * @param addToBackStack добавить ли фрагмент в бэкстек
     * @param animMode анимация перехода
     */
    fun replaceFragment(
        fragment: Fragment,
        tag: String,
        @IdRes containerId: Int = R.id.fragment_container,
        addToBackStack: Boolean = false,
        animMode: AnimMode = AnimMode.NONE
    ) {
        logTrace("Replace fragment with tag $tag.")
        // A level set by the caller beforehand is kept. Only fragments without one get the
        // navigator's level.
        if (!fragment.hasScreenLevel()) {
            fragment.setScreenLevel(screenLevel)
        }
        val transaction = fragmentManager.beginTransaction()
            .applyAnimations(animMode)
            .replace(containerId, fragment, tag)
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commit()
    }

    /**
     * Применение анимаций к переходу
     * @param animMode тип анимации
     * @param screenLevel уровень текущего экрана.
     *                    Если не указан, то в AnimMode.DEFAULT не будет никакой анимации.
     * @return весь транзакшн, к которому применены анимации
     */
    fun FragmentTransaction.applyAnimations(
        animMode: AnimMode,
        screenLevel: Int = 1
    ): FragmentTransaction {
        when (animMode) {
            AnimMode.NONE -> {
                // No animations needed
            }
            // Level 1 and below get no animation. Level 2 slides in from the bottom, and level 3
            // and above slide in from the right.
            AnimMode.DEFAULT -> when {
                screenLevel == 2 -> {
                    setCustomAnimations(
                        R.anim.slide_in_bottom, R.anim.fade_out,
                        R.anim.fade_in, R.anim.slide_out_bottom
                    )
                }
                screenLevel >= 3 -> {
                    setCustomAnimations(
                        R.anim.slide_in_right, R.anim.fade_out,
                        R.anim.fade_in, R.anim.slide_out_right
                    )
                }
                else -> {
                    //Nothing
                }
            }
            AnimMode.LEFT ->
                setCustomAnimations(
                    R.anim.left_side_in, R.anim.left_side_out,
                    R.anim.left_side_in, R.anim.left_side_out
                )
            AnimMode.CASCADE ->
                setCustomAnimations(
                    R.anim.right_side_in, R.anim.left_side_out,
                    R.anim.right_side_in, R.anim.left_side_out
                )
            AnimMode.FADE ->
                setCustomAnimations(
                    R.anim.fade_in, R.anim.fade_out,
                    R.anim.fade_in, R.anim.fade_out
                )
        }
        return this
    }

    fun showDialog(tag: String, newInstance: () -> DialogFragment) {
        if (findFragmentByTag(tag) != null) {
            return
        }
        // Showing a dialog after the state is saved would throw on commit, so the dialog is
        // skipped silently.
        if (fragmentManager.isStateSaved) {
            logTrace("Skip show dialog $tag: fragment manager state is saved")
            return
        }

        // Dialogs sit one level above the navigator. The cast back is needed because
        // setScreenLevel returns Fragment.
        val dialog = newInstance().setScreenLevel(screenLevel + 1) as DialogFragment
        dialog.show(fragmentManager, tag)
    }

    /**
     * Calls onFirstShown when a dialog fragment of this manager starts while no other is shown,
     * and onAllHidden when the last shown one stops.
     */
    fun observeDialogs(onFirstShown: () -> Unit, onAllHidden: () -> Unit) {
        fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            private var shown = 0

            override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
                if (f is DialogFragment) {
                    shown++
                    if (shown == 1) onFirstShown()
                }
            }

            override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                if (f is DialogFragment && shown > 0) {
                    shown--
                    if (shown == 0) onAllHidden()
                }
            }
        }, false)
    }

    /**
     * Follows the back stack: with it empty onEmptyBackStack is called, with a fragment on it
     * onFragmentOnTop is called.
     */
    fun setStatusBarHandlers(onEmptyBackStack: () -> Unit, onFragmentOnTop: () -> Boolean) {
        fragmentManager.addOnBackStackChangedListener {
            if (fragmentManager.backStackEntryCount == 0) {
                onEmptyBackStack()
            } else {
                onFragmentOnTop()
            }
        }
    }

    /**
     * Dismisses every dialog fragment of this manager.
     */
    fun clearDialogs() {
        fragmentManager.fragments
            .filterIsInstance<DialogFragment>()
            .forEach { it.dismissAllowingStateLoss() }
    }
}
