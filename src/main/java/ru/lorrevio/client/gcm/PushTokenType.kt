package ru.lorrevio.client.gcm

/**
 * The push service a token comes from: Firebase Cloud Messaging or Huawei's HMS push.
 */
enum class PushTokenType {
    FCM,
    HCM
}
