// Stand-in for part of OK's calls SDK (package okcalls; no registry serves it).
package okcalls

import org.webrtc.IceCandidate

data class CandidatePairInfo(val local: IceCandidate?, val remote: IceCandidate?)
