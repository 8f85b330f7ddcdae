package com.peldavel.infrastructure.db
