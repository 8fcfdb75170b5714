// Stand-in for part of OK's calls SDK (package okcalls; no registry serves it).
package okcalls

data class LossValue(val value: Float?)
