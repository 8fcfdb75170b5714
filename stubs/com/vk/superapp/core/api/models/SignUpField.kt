// Stand-in for com.vk.superapp.core.api.models.SignUpField of VK's superapp core (no registry serves
// it): the sign-up fields the server can require; only the values this project names.
package com.vk.superapp.core.api.models

enum class SignUpField { NAME, FIRST_LAST_NAME, GENDER, BIRTHDAY }
