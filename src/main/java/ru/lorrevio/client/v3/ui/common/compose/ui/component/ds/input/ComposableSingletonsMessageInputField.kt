/*
 * Stacks four MessageInputField variants on the surface2 background, separated by 20 dp spacers.
 * They show a disabled empty field, an enabled empty field, a disabled field holding long text and
 * a disabled field with an attached compact message. Each field owns its own
 * rememberTextFieldState, so the text in one is kept across recompositions and never shared with
 * another. Every callback is empty.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.compose.theme.MambaTheme
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.CompactImage
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.chat.CompactMessage

@Preview(showBackground = true)
@Composable
internal fun MessageInputFieldPreview() {
    Column(
        modifier = Modifier
            .background(MambaTheme.colors.background.surface2),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Spacer(modifier = Modifier.height(20.dp))

        // rememberTextFieldState() with no argument starts with empty text, so this field holds
        // only its hint.
        MessageInputField(
            hint = "Написать...",
            isGift = false,
            enabled = false,
            state = rememberTextFieldState(),
            onGiftClick = { },
            onSendClick = { },
            onFocusChanged = {},
        )

        Spacer(modifier = Modifier.height(20.dp))

        // This is the only variant with enabled = true; all the others pass false.
        MessageInputField(
            hint = "Написать...",
            isGift = false,
            enabled = true,
            state = rememberTextFieldState(),
            onGiftClick = { },
            onSendClick = { },
            onFocusChanged = {},
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Seeds the state with a long initial text joined from three string literals; the other
        // three fields start empty.
        MessageInputField(
            hint = "Написать...",
            isGift = false,
            enabled = false,
            state = rememberTextFieldState("12345678skjhgkjfsdhgkjdfhgkjhdfklgjhdfkljghdfkjlghkljdry5ilurghkjdflkjdfgk" +
                    ".hdflkghdfjng,j.dfhg;lmeuvrl;tm;lekrhvty;yer;lkgjdflk;hj,mgnbjdfhgkjhdfgjdfjkhg,dmfbgjkhdfgdfjhsgdfjhgsdjhfgjhds" +
                    "gfjhsgdfjhgsejhfgshndvfjhsegfjhgsjhfgsdjhfdhgfjhdgf"
            ),
            onGiftClick = { },
            onSendClick = { },
            onFocusChanged = {},
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Passes a CompactMessage built from a drawable image, a replyTo name and a text. Only
        // this call sets message, so the other three fields use its default.
        MessageInputField(
            hint = "Написать...",
            isGift = false,
            enabled = false,
            state = rememberTextFieldState(),
            message = CompactMessage(
                image = CompactImage.Resource(R.drawable.telegram_button),
                replyTo = "Name",
                text = "Контакт",
            ),
            onGiftClick = { },
            onSendClick = { },
            onFocusChanged = {},
        )

        Spacer(modifier = Modifier.height(20.dp))
    }
}
