/*
 * The home page behind the other-services grid: a service picked there while face authentication
 * is still due is handed to this home page.
 */
package homepage

import app.home.HomePageFragment

interface HomePageListener {
    val fragment: HomePageFragment
}
