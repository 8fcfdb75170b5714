/*
 * Builds fixed sets of tabs that show how tabs lay out with short, long and mixed labels. Each
 * tabs…Content function emits three Tab calls in a fixed order, and exactly one of them is marked
 * selected. Each top-level lambda wraps one of these functions so it can be passed as FairTabRow
 * content. tabsLayoutContent places standalone tabs, weighted rows and one FairTabRow per lambda
 * in a single column. The selected flags are constants, so the same tab stays marked on every
 * recomposition.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Each of these vals is set up once, so every recomposition passes FairTabRow the same lambda
 * instance instead of building a new one per call.
 */
val helloTabsLambda: @Composable () -> Unit = @Composable {
    tabsHelloContent()
}

val messageTabsLambda: @Composable () -> Unit = @Composable {
    tabsMessageContent()
}

val lettersTabsLambda: @Composable () -> Unit = @Composable {
    tabsLettersContent()
}

val abcTabsLambda: @Composable () -> Unit = @Composable {
    tabsAbcLongContent()
}

val cabTabsLambda: @Composable () -> Unit = @Composable {
    tabsCabContent()
}

val acbTabsLambda: @Composable () -> Unit = @Composable {
    tabsAcbLongContent()
}

val longTabsLambda: @Composable () -> Unit = @Composable {
    tabsLongAllContent()
}

/**
 * Wraps the whole layout so it can go wherever a composable lambda is expected.
 */
val layoutTabsLambda: @Composable () -> Unit = @Composable {
    tabsLayoutContent()
}

/**
 * The order is short, short, long, with the run of c's placed last. tabsAcbLongContent moves the
 * long label to the middle, and tabsCabContent moves it to the front.
 */
@Composable
fun tabsAbcLongContent() {
    Tab(text = "a", selected = true, onClick = { onAbcTabAClick() })
    Tab(text = "b", selected = false, onClick = { onAbcTabBClick() })
    Tab(
        text = "cccccccccccccccccccccccccccccccccccccc",
        selected = false,
        onClick = { onAbcTabCClick() }
    )
}

private fun onAbcTabAClick() {
}

private fun onAbcTabBClick() {
}

private fun onAbcTabCClick() {
}

@Composable
fun tabsLayoutContent() {
    Column(modifier = Modifier) {
        Tab(text = "helo1", selected = true, onClick = { onLayoutHelo1Click() })
        Tab(text = "helo2", selected = false, onClick = { onLayoutHelo2Click() })
        // height(IntrinsicSize.Min) sizes the row to the tallest minimum intrinsic height among
        // its tabs, so a label that wraps sets the height for both tabs. The two weight(1f) tabs
        // split the width evenly, for example 300dp gives 150dp each.
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            Tab(
                modifier = Modifier.weight(1f),
                text = "helo3",
                selected = true,
                onClick = { onLayoutHelo3Click() })
            Tab(
                modifier = Modifier.weight(1f),
                text = "helo4rtg3535g",
                selected = false,
                onClick = { onLayoutHelo4Click() })
        }

        // Three weight(1f) tabs on a full-width row each get a third of the width, for example
        // 360dp gives 120dp. The long message therefore has the same width as "helo3" and must fit
        // or wrap within it.
        Row(modifier = Modifier.fillMaxWidth()) {
            Tab(
                modifier = Modifier.weight(1f),
                text = "helo3",
                selected = true,
                onClick = { onLayoutRowHelo3Click() })
            Tab(
                modifier = Modifier.weight(1f),
                text = "hello3",
                selected = false,
                onClick = { onLayoutHello3Click() })
            Tab(
                modifier = Modifier.weight(1f),
                text = "hello its a message to test how its gona be showed",
                selected = false,
                onClick = { onLayoutMessageClick() })
        }

        // The 16dp gap separates the hand-built rows above from the FairTabRow rows below.
        Spacer(modifier = Modifier.height(16.dp))

        // Each FairTabRow fills the width and takes one preset lambda, so the same row can be
        // compared across label mixes.
        FairTabRow(
            modifier = Modifier.fillMaxWidth(),
            content = helloTabsLambda
        )
        FairTabRow(
            modifier = Modifier.fillMaxWidth(),
            content = messageTabsLambda
        )
        FairTabRow(
            modifier = Modifier.fillMaxWidth(),
            content = lettersTabsLambda
        )
        FairTabRow(
            modifier = Modifier.fillMaxWidth(),
            content = abcTabsLambda
        )
        FairTabRow(
            modifier = Modifier.fillMaxWidth(),
            content = cabTabsLambda
        )
        FairTabRow(
            modifier = Modifier.fillMaxWidth(),
            content = acbTabsLambda
        )
        FairTabRow(
            modifier = Modifier.fillMaxWidth(),
            content = longTabsLambda
        )
    }
}

private fun onLayoutHelo1Click() {
}

private fun onLayoutHelo2Click() {
}

private fun onLayoutHelo3Click() {
}

private fun onLayoutHelo4Click() {
}

private fun onLayoutRowHelo3Click() {
}

private fun onLayoutHello3Click() {
}

private fun onLayoutMessageClick() {
}

@Composable
fun tabsAcbLongContent() {
    // The long label sits between the two short ones.
    Tab(text = "a", selected = true, onClick = { onAcbTabAClick() })
    Tab(
        text = "cccccccccccccccccccccccccccccccccccccc",
        selected = false,
        onClick = { onAcbTabCClick() })
    Tab(text = "b", selected = false, onClick = { onAcbTabBClick() })
}

private fun onAcbTabAClick() {
}

private fun onAcbTabCClick() {
}

private fun onAcbTabBClick() {
}

@Composable
fun tabsMessageContent() {
    // The long message comes first and is the selected tab, followed by two short labels.
    Tab(
        text = "hello its a message to test how its gona be showed",
        selected = true,
        onClick = { onMessageTabClick() })
    Tab(text = "helo3", selected = false, onClick = { onAbcHelo3Click() })
    Tab(text = "hello346", selected = false, onClick = { onAbcHello346Click() })
}

private fun onMessageTabClick() {
}

private fun onAbcHelo3Click() {
}

private fun onAbcHello346Click() {
}

@Composable
fun tabsLettersContent() {
    // All labels are one letter, which serves as the plain case for comparing the long-label sets.
    Tab(text = "a", selected = true, onClick = { onLettersTabAClick() })
    Tab(text = "b", selected = false, onClick = { onLettersTabBClick() })
    Tab(text = "c", selected = false, onClick = { onLettersTabCClick() })
}

private fun onLettersTabAClick() {
}

private fun onLettersTabBClick() {
}

private fun onLettersTabCClick() {
}

@Composable
fun tabsLongAllContent() {
    // All three labels are identical, so the tabs differ only by which one is selected.
    Tab(
        text = "cccccccccccccccccccccccccccccccccccccc",
        selected = true,
        onClick = { onLongTabAClick() })
    Tab(
        text = "cccccccccccccccccccccccccccccccccccccc",
        selected = false,
        onClick = { onLongTabBClick() })
    Tab(
        text = "cccccccccccccccccccccccccccccccccccccc",
        selected = false,
        onClick = { onLongTabCClick() })
}

private fun onLongTabAClick() {
}

private fun onLongTabBClick() {
}

private fun onLongTabCClick() {
}

@Composable
fun tabsHelloContent() {
    // The same labels as tabsMessageContent in reverse order, with the long message last and
    // unselected.
    Tab(text = "helo3", selected = true, onClick = { onHelloHelo3Click() })
    Tab(text = "hello346", selected = false, onClick = { onHelloHello346Click() })
    Tab(
        text = "hello its a message to test how its gona be showed",
        selected = false,
        onClick = { onHelloMessageClick() })
}

private fun onHelloHelo3Click() {
}

private fun onHelloHello346Click() {
}

private fun onHelloMessageClick() {
}

@Composable
fun tabsCabContent() {
    // The long label comes first but is not selected. The selected tab is the second one, "a".
    Tab(
        text = "cccccccccccccccccccccccccccccccccccccc",
        selected = false,
        onClick = { onCabTabCClick() })
    Tab(text = "a", selected = true, onClick = { onCabTabAClick() })
    Tab(text = "b", selected = false, onClick = { onCabTabBClick() })
}

private fun onCabTabCClick() {
}

private fun onCabTabAClick() {
}

private fun onCabTabBClick() {
}
