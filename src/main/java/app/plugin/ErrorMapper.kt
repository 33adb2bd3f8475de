/*
 * Converts a Throwable into a ViewerError through ErrorResults, passing the exception's url or
 * path along when its type carries one.
 */
package app.plugin

import io.ionic.libs.ionfileviewerlib.model.IONFLVWException

fun Throwable.mapToError(): ViewerError =
  when (this) {
    is IONFLVWException.FileDoesNotExist -> ErrorResults.fileDoesNotExist()
    is IONFLVWException.InvalidURL -> ErrorResults.invalidUrl(url)
    is IONFLVWException.InvalidPath -> ErrorResults.invalidPath(path)
    is IONFLVWException.EmptyURL -> ErrorResults.emptyUrl()
    is IONFLVWException.NoApp -> ErrorResults.noApp()
    else -> ErrorResults.unknownError()
  }
