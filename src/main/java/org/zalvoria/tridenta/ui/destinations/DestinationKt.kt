package org.zalvoria.tridenta.ui.destinations
