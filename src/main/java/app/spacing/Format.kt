/*
 * One part of a text format that CoreUtils.applyFormat writes into a FormatBuilder.
 */
package app.spacing

interface Format
