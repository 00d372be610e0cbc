/*
 * The presenter of the home page's email sheet (an ActionDialog with EmailFormBinding): it holds
 * the home page, which shows loading and sends the typed email through its view model.
 */
package app.home

class HomeFragmentHolder(@JvmField val fragment: HomePageFragment)
