/*
 * Declares an empty package-private interface with no methods to implement.
 */
package com.galsaza.view.pagesmsccontent.deezer;

interface DeezerCallback
{
}
