/*
 * File transfer states reported through onSendFileStatus and onReceiveFileStatus; None has ordinal
 * 0.
 */
package us.zoom.sdk;

public enum ZoomVideoSDKFileTransferStatus {
	//none.
	FileTransferState_None,
	//ready to transfer.
	FileTransferState_ReadyToTransfer,
	//transfering.
	FileTransferState_Transfering,
	//transfer failed.
	FileTransferState_TransferFailed,
	//transfer done.
	FileTransferState_TransferDone,
}
