// Stand-in for VK's phone validation answer (VK's auth kit, a sign-in service; no registry serves it):
// the validation session and, when libverify sends the code, its session; only the members called.
package com.vk.superapp.api.dto.auth

class VkAuthValidatePhoneResult(val sid: String, val libverifySid: String?)
