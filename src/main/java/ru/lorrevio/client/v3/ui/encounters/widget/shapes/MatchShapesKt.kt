package ru.lorrevio.client.v3.ui.encounters.widget.shapes
