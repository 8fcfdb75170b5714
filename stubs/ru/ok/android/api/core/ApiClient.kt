// Stand-in for ru.ok.android.api.core.ApiClient of OK's api-core library (no registry serves it):
// the project only passes it around as a type.
package ru.ok.android.api.core

interface ApiClient
